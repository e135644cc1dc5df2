package com.privaza.wifihackerprank.Activity;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes the "password" that PasswordActivity shows: 130 random bits written in base 32, new on
 * every call.
 */
public final class SessionIdentifierGenerator {
    private final SecureRandom random = new SecureRandom();

    public String nextSessionId() {
        return new BigInteger(130, random).toString(32);
    }
}
