// Stand-in for the Qiyu customer-service SDK product card (com.qiyukf.unicorn.api.ProductDetail):
// the app only passes it through to a consult source.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
