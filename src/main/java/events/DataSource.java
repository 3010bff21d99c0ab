package events;

/** A source of data that FooterBinding (kind 8) holds. */
public interface DataSource {
}
