/*
 * Serializable title-and-URL pair; BookmarkStore persists lists of these via Java serialization,
 * so serialVersionUID must stay fixed.
 */
package app.bookmark;

import java.io.Serializable;

public class Bookmark implements Serializable
{
    private static final long serialVersionUID = 1;

    public String title;
    public String url;

    public Bookmark()
    {
    }

    public Bookmark(String title, String url)
    {
        this.title = title;
        this.url = url;
    }
}
