// Stand-in for the Firebase SDK's FirebaseOptions: the project id.
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId;

    public FirebaseOptions(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}
