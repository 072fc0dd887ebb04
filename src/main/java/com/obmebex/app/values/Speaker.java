/*
 * Speaker value; createPreview sets id, name and picture and leaves description null until a
 * caller sets it.
 */
package com.obmebex.app.values;

public class Speaker {

    public long id;
    public String name;
    public String picture;
    public String description;

    public static Speaker createPreview(long id, String name, String picture) {
        Speaker speaker = new Speaker();
        speaker.id = id;
        speaker.name = name;
        speaker.picture = picture;
        return speaker;
    }
}
