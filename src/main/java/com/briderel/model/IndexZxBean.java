/*
 * Holds one page of IndexInfoBean entries together with a moreUrl string and a total string; the
 * total is stored as given and is not tied to the list size.
 */
package com.briderel.model;

import java.util.List;

public class IndexZxBean extends BaseBean{
	private String moreUrl;
	private String total;
	private List<IndexInfoBean> list;
	public String getMoreUrl() {
		return moreUrl;
	}
	public void setMoreUrl(String moreUrl) {
		this.moreUrl = moreUrl;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public List<IndexInfoBean> getList() {
		return list;
	}
	public void setList(List<IndexInfoBean> list) {
		this.list = list;
	}
}
