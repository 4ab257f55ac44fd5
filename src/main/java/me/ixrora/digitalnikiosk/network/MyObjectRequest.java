/*
 * Holds a request's parameter array together with the callback to invoke on success; both are set
 * once in the constructor and are only read after that.
 */
package me.ixrora.digitalnikiosk.network;

public class MyObjectRequest {

    /**
     * The caller's array is stored as given, so changes the caller makes to it later show up
     * through getParams.
     */
    private final String[] params;
    private final RestApi.JsonObjectResponse successCallback;
    public MyObjectRequest(String [] params, RestApi.JsonObjectResponse callback){
        this.params = params;
        successCallback = callback;
    }

    public String[] getParams() {
        return this.params;
    }

    public RestApi.JsonObjectResponse getSuccessCallback(){
        return this.successCallback;
    }
}
