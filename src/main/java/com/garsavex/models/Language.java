package com.garsavex.models;

import java.util.Locale;

/**
 * The languages of the API's content.
 */
public enum Language {

    EN, DE, FR, ES, IT;

    /**
     * @return the language code, such as "de".
     */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

}
