// Stand-in for the Qiyu customer-service SDK image address helper: rich-text images may come
// with a scheme-less address ("//host/path"), which is completed to https.
package com.qiyukf.unicorn.support;

final class ImageUrlResolver {

    static String resolve(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
