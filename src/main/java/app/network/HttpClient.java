/*
 * Continuation-style HTTP calls that return Object. Every verb takes a URL, an i_2 headers value
 * and a Continuation; post, put and patch also take a JSONObject body.
 */
package app.network;

import com.onesignal.core.internal.http.impl.i_2;

import org.json.JSONObject;

import coroutines.Continuation;

/** @noinspection ALL*/
public interface HttpClient{

    Object get(String url, i_2 headers, Continuation continuation);

    Object post(String url, JSONObject body, i_2 headers, Continuation continuation);

    Object put(String url, JSONObject body, i_2 headers, Continuation continuation);

    Object patch(String url, JSONObject body, i_2 headers, Continuation continuation);

    Object delete(String url, i_2 headers, Continuation continuation);
}
