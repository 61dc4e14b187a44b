package tmtemplate.einstellungen;

/**
 * Told about a chosen row, or with null, about a plain signal.
 */
public interface IListener {

   void updateListener(Object obj);
}
