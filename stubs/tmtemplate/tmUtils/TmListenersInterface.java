package tmtemplate.tmUtils;

/**
 * Told when a field of a form is changed or Enter is pressed in it.
 */
public interface TmListenersInterface {

   void feldeGeaendert(int feldNr);

   boolean isFormInitialisiert();
}
