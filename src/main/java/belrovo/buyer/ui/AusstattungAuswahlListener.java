package belrovo.buyer.ui;

import tmtemplate.einstellungen.IListener;

class AusstattungAuswahlListener implements IListener {

    final FahrzeugEditPanel owner;

    AusstattungAuswahlListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.loadAusstattung();
    }
}
