/*
 * One survey question with its list of Answer choices.
 */
package com.obmebex.app.values;

import java.util.List;

public class Survey {

    public int id;
    public String question;
    public List<Answer> answers;
}
