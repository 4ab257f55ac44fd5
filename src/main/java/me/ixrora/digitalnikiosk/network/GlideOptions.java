package me.ixrora.digitalnikiosk.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the Glide API in GlideRequests: RequestOptions under the API's own
 * class, so setRequestOptions can tell its own options from others.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
