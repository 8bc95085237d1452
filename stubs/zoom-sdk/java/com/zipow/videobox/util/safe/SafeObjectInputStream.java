// Stand-in for the conference SDK's guarded object stream (not available here): reads only the
// classes of the app, the JDK collections and boxed values, and refuses any other class.
package com.zipow.videobox.util.safe;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!name.startsWith("app.") && !name.startsWith("java.util.") && !name.startsWith("java.lang.")) {
            throw new InvalidClassException(name, "not allowed");
        }
        return super.resolveClass(desc);
    }
}
