/*
 * Declares fetching parameters for an app id and user id, with a continuation.
 */
package net.jalrenix;

import te.e_2;

public interface ParamsFetcher {
    Object fetchParams(String appId, String userId, e_2 continuation) throws va.a_2;
}
