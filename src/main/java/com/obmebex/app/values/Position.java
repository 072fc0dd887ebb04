/*
 * Job position choice: an id plus its display name.
 */
package com.obmebex.app.values;

public class Position {

    public int id;
    public String name;
}
