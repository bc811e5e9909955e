/*
 * Pairs a project id with a database id and prints them as a resource path.
 */
package app.model;

public final class DatabaseIdentity {

    public final String projectId;
    public final String databaseId;

    public DatabaseIdentity(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    @Override
    public String toString() {
        // Example: ("p1", "d1") gives projects/p1/databases/d1.
        return "projects/" + projectId + "/databases/" + databaseId;
    }
}
