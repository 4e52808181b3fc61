/*
 * Inherits WebViewActivity1 unchanged, loading the url extra under the title extra.
 */
package com.drabetro.imsilkroad.ui;

public class ProjectWebViewActivity extends WebViewActivity1 {
}
