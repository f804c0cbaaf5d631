/*
 * Plain stand-in for MSAL (com.microsoft.identity.client:msal): Microsoft sign-in cannot run here,
 * so signIn answers at once with an account and access token made from the login hint, which the
 * app then takes to its own API. Only the members this app calls.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {
    interface ISingleAccountApplicationCreatedListener {
        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
