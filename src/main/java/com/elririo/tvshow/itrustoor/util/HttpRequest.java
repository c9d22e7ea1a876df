/*
 * Declares an empty public class with no fields or methods.
 */
package com.elririo.tvshow.itrustoor.util;

public class HttpRequest {

}
