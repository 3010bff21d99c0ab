package d3;

/**
 * Reports only success or error, with no payload or message.
 */
public interface UserDetailsListener extends CommonListener {
    void onSuccess();

    void onError();
}
