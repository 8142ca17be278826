/*
 * Receives a message text together with a flag saying whether it is ready.
 */
package ads;

public interface MessageSink {
    /**
     * Обновляет сообщение.
     */
    void publish(String message, boolean isReady);
}
