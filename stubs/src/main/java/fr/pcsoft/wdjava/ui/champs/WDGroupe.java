// Stand-in for the runtime (fr.pcsoft.wdjava): a group of fields; its properties apply to every member.
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class WDGroupe {
    private final List<WDObjet> membres = new ArrayList<>();
    private final Map<EWDPropriete, WDObjet> props = new EnumMap<>(EWDPropriete.class);

    public WDGroupe() { }
    public void init(String n) { }
    public void ajouterMembre(WDObjet c) { membres.add(c); }
    public void setProp(EWDPropriete p, boolean v) { setProp(p, new WDBooleen(v)); }

    public void setProp(EWDPropriete p, WDObjet v) {
        props.put(p, v);
        for (WDObjet c : membres) c.setProp(p, v);
    }

    public WDObjet getProp(EWDPropriete p) {
        WDObjet v = props.get(p);
        return v != null ? v : new WDBooleen(p == EWDPropriete.PROP_VISIBLE);
    }
}
