package unnamed;

public final class InvalidHeaderNameException extends IllegalArgumentException {
    private final int position;
    private final String headerName;

    public InvalidHeaderNameException(String s, int i) {
        super("Header name '" + s + "' contains illegal character '" + s.charAt(i) + "' (code " + (s.charAt(i) & 255) + ')');
        this.headerName = s;
        this.position = i;
    }

    public final String getHeaderName() {
        return this.headerName;
    }

    public final int getPosition() {
        return this.position;
    }
}
