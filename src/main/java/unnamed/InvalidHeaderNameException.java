/*
 * Signals an illegal character in a header name and keeps the name and the character's position.
 */
package unnamed;

public final class InvalidHeaderNameException extends IllegalArgumentException {
    private final int position;
    private final String headerName;

    public InvalidHeaderNameException(String headerName, int position) {
        // The code is masked to 0–255, so 'Ł' (321) is reported as code 65. A position outside the
        // name throws from charAt instead.
        super("Header name '" + headerName + "' contains illegal character '" + headerName.charAt(position) + "' (code " + (headerName.charAt(position) & 255) + ')');
        this.headerName = headerName;
        this.position = position;
    }

    public final String getHeaderName() {
        return this.headerName;
    }

    public final int getPosition() {
        return this.position;
    }
}
