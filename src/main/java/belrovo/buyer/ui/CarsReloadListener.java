package belrovo.buyer.ui;

import tmtemplate.einstellungen.IListener;

class CarsReloadListener implements IListener {

    final FahrzeugEditPanel owner;

    CarsReloadListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.loadAusstattung();
    }
}
