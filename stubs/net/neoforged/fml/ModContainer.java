// Stand-in for NeoForge's ModContainer: the loaded mod, by id.
package net.neoforged.fml;

public class ModContainer {
    public final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }
}
