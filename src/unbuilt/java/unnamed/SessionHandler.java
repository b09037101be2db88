package unnamed;

public interface SessionHandler {
    Object handle(String type, int bytesRead, pl1 completionHandler);

    boolean isReady();
}
