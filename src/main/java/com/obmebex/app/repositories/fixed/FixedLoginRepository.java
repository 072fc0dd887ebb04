package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.AuthenticationResponsePayload;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a login locally and never makes a network call: it signs nobody in and names the empty
 * fields.
 */
public class FixedLoginRepository {

    public AuthenticationResponsePayload loginViaEmail(String email, String password) {

        List<String> missingFields = new ArrayList<>();
        if (email.isEmpty()) missingFields.add("email");
        if (password.isEmpty()) missingFields.add("password");

        return new AuthenticationResponsePayload(0, null, "",
                missingFields.toArray(new String[0]), "Sem conexão com o servidor");
    }
}
