/*
 * Immutable; AdSlotUtil.setSlot creates one only for a non-empty code id.
 */
package unnamed;

/**
 * One ad slot of the app: the ad unit (code) id of one ad type.
 */
public class AdSlotConfig {
    public final String codeId;

    public AdSlotConfig(String codeId) {
        this.codeId = codeId;
    }
}
