package store;

/** A store that FooterBinding (kind 12) holds beside its synchronized map of entries. */
public interface DataStore {
}
