/*
 * On every IListener notification, ignores the passed object and has the owner panel run
 * loadAusstattung again.
 */
package belrovo.buyer.ui;

import tmtemplate.einstellungen.IListener;

class AusstattungReloadListener implements IListener {

    final FahrzeugEditPanel owner;

    AusstattungReloadListener(FahrzeugEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.loadAusstattung();
    }
}
