/*
 * One selectable survey answer: its id and display text.
 */
package com.obmebex.app.values;

public class Answer {

    public int id;
    public String text;
}
