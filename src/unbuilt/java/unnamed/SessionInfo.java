/*
 * Immutable record of one session event. It holds the session and first session ids, the session
 * index, a microsecond timestamp, the data collection status, an installation id and an
 * authentication token. Equality compares all seven fields, the hash folds them in a fixed order,
 * and the string form lists every field.
 */
package unnamed;

public final class SessionInfo {
    public final String firstSessionId;

    public final String firebaseInstallationId;

    public final String sessionId;

    public final DataCollectionStatus dataCollectionStatus;

    public final String firebaseAuthenticationToken;

    public final long eventTimestampUs;

    public final int sessionIndex;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {

        // getClass() throws NullPointerException when sessionId, firstSessionId or the token is
        // null. The status and the installation id are not checked here.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();

        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SessionInfo) {
                SessionInfo sessionInfo = (SessionInfo) obj;

                // The ids are compared first, then the index and timestamp, then the status,
                // installation id and token, and the first mismatch returns false.
                if (ObjectChecks.areEqual(this.sessionId, sessionInfo.sessionId)) {
                    if (ObjectChecks.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) {
                        if (this.sessionIndex == sessionInfo.sessionIndex && this.eventTimestampUs == sessionInfo.eventTimestampUs && this.dataCollectionStatus.equals(sessionInfo.dataCollectionStatus) && this.firebaseInstallationId.equals(sessionInfo.firebaseInstallationId) && ObjectChecks.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order through helpers that each take 31: sessionId, firstSessionId,
        // index, timestamp, status and installation id. The token's hash is added last, without a
        // multiplier.
        int sessionHash = StringHelper.addHash(this.sessionId.hashCode() * 31, 31, this.firstSessionId);
        int timestampHash = FormatHelper.addLongHash(HashHelper.addIntHash(this.sessionIndex, sessionHash, 31), 31, this.eventTimestampUs);

        return this.firebaseAuthenticationToken.hashCode() + StringHelper.addHash((this.dataCollectionStatus.hashCode() + timestampHash) * 31, 31, this.firebaseInstallationId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        // Appends the token and the closing parenthesis in a single helper call.
        return TextHelper.appendAndClose(sb, this.firebaseAuthenticationToken, ')');
    }
}
