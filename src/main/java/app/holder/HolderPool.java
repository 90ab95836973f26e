package app.holder;

/**
 * Keeps holders per layout resource. pollHolder returns null when none is cached for that layout.
 */
public interface HolderPool {
	
	/**.得到一个holder  viewpool  游标-1*/
	ViewHolder pollHolder(int layoutRes);

	void setMaxPerType(int layoutRes, int max);

	/**加入一个holder  viewpool  游标+1*/
	void offerHolder(ViewHolder holder);

	int getMaxPerType(int layoutRes);
}
