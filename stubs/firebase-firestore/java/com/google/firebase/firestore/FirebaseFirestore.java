// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served here): keeps the documents the app
// adds in memory for the run, so tests can read them with written(path).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, List<Object>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void add(String collectionPath, Object data) {
        collections.computeIfAbsent(collectionPath, k -> new ArrayList<>()).add(data);
    }

    /** Test hook: the values added to that collection path (e.g. "PaymentIssues/1001/Reports"), oldest first. */
    public synchronized List<Object> written(String collectionPath) {
        return new ArrayList<>(collections.getOrDefault(collectionPath, new ArrayList<>()));
    }
}
