package com.garsavex.account;

/**
 * A sign-in provider, such as an e-mail account or a social network.
 */
public interface IdentityProvider {

    /**
     * @return the name that identifies the provider to the API.
     */
    String getUniqueProviderName();

}
