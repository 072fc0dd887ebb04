/*
 * Score value whose score is kept as a String; create wraps one.
 */
package com.obmebex.app.values;

public class Score {

    public String score;

    public static Score create(String score) {
        Score value = new Score();
        value.score = score;
        return value;
    }
}
