// Stand-in for Cloud Firestore's CollectionReference (not served here): add() keeps the value in FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private int added;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /**
     * Unlike Firestore's random ids, new documents are named doc1, doc2 and so on, counted per
     * reference object.
     */
    public Task<DocumentReference> add(Object data) {
        firestore.add(path, data);
        return Tasks.forResult(document("doc" + (++added)));
    }
}
