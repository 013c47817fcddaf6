/*
 * Holds one player's cultivation state and keeps each bounded value in range through its setters,
 * so that qi never exceeds the stage's cap and no fraction leaves 0..1. The state moves in three
 * forms. readFrom and writeTo store it under named keys. write and read carry it over the network
 * in a fixed field order. snapshot turns the same fields into a list whose equality tells whether
 * a resend is needed. Because the qi cap depends on the stage, a stage change re-clamps qi, and
 * gatherQi buffers fractional gains until they make whole points.
 */
package immortality.cultivation;

import com.mojang.serialization.Codec;

import immortality.manual.ManualDefinition;
import immortality.manual.ManualRegistry;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2540;

/**
 * A player's cultivation. Purity, stability and deviation are fractions kept within 0..1; qi is
 * kept within 0..maxQi of the stage. The id sets (techniques known, insights held, researches done)
 * are returned live.
 */
public class CultivationData {
    private CultivationStage stage = CultivationStage.MORTAL;
    private int currentQi;
    // Fraction of a qi point gathered but not yet added; not saved.
    private double pendingQi;
    private double purity;
    /**
     * Starts at half, the same default readFrom uses when no stability was stored.
     */
    private double stability = 0.5D;
    private double deviation;
    private BodyDefinition body;
    private ManualDefinition manual = ManualRegistry.NONE;
    private QiFocus focus = QiFocus.NONE;
    private int breakthroughCooldown;
    private String selectedTechnique = "none";
    /**
     * These are insertion-ordered sets, so saved lists, network order and technique cycling follow
     * the order in which ids were added; adding an id that is already present changes nothing.
     */
    private final Set<String> techniques = new LinkedHashSet<>();
    private final Set<String> insights = new LinkedHashSet<>();
    private final Set<String> researches = new LinkedHashSet<>();

    public CultivationStage stage() {
        return this.stage;
    }

    public void setStage(CultivationStage stage) {
        this.stage = stage;
        // Re-applies the new stage's cap: 250 qi at foundation establishment (cap 300) becomes 100
        // when the stage drops to mortal (cap 100).
        this.setCurrentQi(this.currentQi);
    }

    public int currentQi() {
        return this.currentQi;
    }

    public void setCurrentQi(int qi) {
        // Out-of-range values are cut to the nearest bound rather than rejected, so a negative
        // result becomes 0 and an overshoot becomes maxQi.
        this.currentQi = Math.max(0, Math.min(qi, this.maxQi()));
    }

    public void addQi(int amount) {
        this.setCurrentQi(this.currentQi + amount);
    }

    /**
     * Adds a fractional gain; whole points go to qi, the rest waits for the next gain. A sum that
     * falls short of a whole only by rounding counts as that whole.
     */
    public void gatherQi(double gain) {
        this.pendingQi += gain;
        // With a gain of 0.4 each time, pending goes 0.4, 0.8, then 1.2, which adds one point and
        // leaves about 0.2. The cast truncates toward zero.
        int whole = (int) (this.pendingQi + 1.0E-9D);
        // Pending is reduced before addQi clamps, so a point that the cap at maxQi cuts off is
        // dropped rather than kept pending. After the epsilon case, pending can sit a hair below
        // zero.
        this.pendingQi -= whole;
        this.addQi(whole);
    }

    public int maxQi() {
        return this.stage.maxQi();
    }

    public double purity() {
        return this.purity;
    }

    public void addPurity(double amount) {
        this.purity = clamp(this.purity + amount);
    }

    public double stability() {
        return this.stability;
    }

    public void addStability(double amount) {
        this.stability = clamp(this.stability + amount);
    }

    public double deviation() {
        return this.deviation;
    }

    public void addDeviation(double amount) {
        this.deviation = clamp(this.deviation + amount);
    }

    /**
     * Null when the player has no body constitution.
     */
    public BodyDefinition body() {
        return this.body;
    }

    public void setBody(String id) {
        BodyDefinition definition = BodyRegistry.get(id);
        // A definition whose id is "none" is stored as null, so body() reports no constitution by
        // null; writeTo, write and snapshot turn that null back into "none".
        this.body = "none".equals(definition.id()) ? null : definition;
    }

    public ManualDefinition manual() {
        return this.manual;
    }

    public void setManual(String id) {
        this.manual = ManualRegistry.get(id);
    }

    public QiFocus focus() {
        return this.focus;
    }

    public void setFocus(QiFocus focus) {
        this.focus = focus;
    }

    public int breakthroughCooldown() {
        return this.breakthroughCooldown;
    }

    public void setBreakthroughCooldown(int ticks) {
        // A negative tick count becomes 0.
        this.breakthroughCooldown = Math.max(0, ticks);
    }

    /**
     * "none" when no technique is selected.
     */
    public String selectedTechnique() {
        return this.selectedTechnique;
    }

    public void selectTechnique(String id) {
        this.selectedTechnique = id;
    }

    public Set<String> techniques() {
        return this.techniques;
    }

    public Set<String> insights() {
        return this.insights;
    }

    public Set<String> researches() {
        return this.researches;
    }

    public void readFrom(class_11368 view) {
        CultivationStage[] stages = CultivationStage.values();
        // A stored index outside the enum is pulled to the nearest end instead of failing: 99 maps
        // to the last stage and -1 maps to MORTAL.
        this.stage = stages[Math.max(0, Math.min(view.method_71424("Stage", 0), stages.length - 1))];
        // This must follow the stage assignment, because setCurrentQi clamps against that stage's
        // cap.
        this.setCurrentQi(view.method_71424("Qi", 0));
        // Fractions are clamped on load too, so an out-of-range saved value still ends up within
        // 0..1; the defaults match the field initializers.
        this.purity = clamp(view.method_71426("Purity", Codec.DOUBLE).orElse(0.0D));
        this.stability = clamp(view.method_71426("Stability", Codec.DOUBLE).orElse(0.5D));
        this.deviation = clamp(view.method_71426("Deviation", Codec.DOUBLE).orElse(0.0D));
        this.setBody(view.method_71426("Body", Codec.STRING).orElse("none"));
        this.setManual(view.method_71426("Manual", Codec.STRING).orElse("none"));
        QiFocus[] foci = QiFocus.values();
        this.focus = foci[Math.max(0, Math.min(view.method_71424("Focus", 0), foci.length - 1))];
        this.setBreakthroughCooldown(view.method_71424("Cooldown", 0));
        this.selectedTechnique = view.method_71426("Technique", Codec.STRING).orElse("none");
        // readIds clears each set first, so loading replaces the ids already held rather than
        // merging with them.
        readIds(view, "Techniques", this.techniques);
        readIds(view, "Insights", this.insights);
        readIds(view, "Researches", this.researches);
    }

    public void writeTo(class_11372 view) {
        view.method_71465("Stage", this.stage.ordinal());
        view.method_71465("Qi", this.currentQi);
        view.method_71468("Purity", Codec.DOUBLE, this.purity);
        view.method_71468("Stability", Codec.DOUBLE, this.stability);
        view.method_71468("Deviation", Codec.DOUBLE, this.deviation);
        view.method_71468("Body", Codec.STRING, this.body == null ? "none" : this.body.id());
        view.method_71468("Manual", Codec.STRING, this.manual.id());
        view.method_71465("Focus", this.focus.ordinal());
        view.method_71465("Cooldown", this.breakthroughCooldown);
        view.method_71468("Technique", Codec.STRING, this.selectedTechnique);
        // Each set is copied into a list so that its order is kept in the saved value; readIds
        // rebuilds the set from that list.
        view.method_71468("Techniques", Codec.STRING.listOf(), List.copyOf(this.techniques));
        view.method_71468("Insights", Codec.STRING.listOf(), List.copyOf(this.insights));
        view.method_71468("Researches", Codec.STRING.listOf(), List.copyOf(this.researches));
    }

    /**
     * Network form, for the sync payload; read() gives back an equal copy.
     */
    public void write(class_2540 buf) {
        // The field order here must match read exactly, because the buffer carries no keys.
        buf.method_10804(this.stage.ordinal());
        buf.method_10804(this.currentQi);
        buf.writeDouble(this.purity);
        buf.writeDouble(this.stability);
        buf.writeDouble(this.deviation);
        buf.method_10814(this.body == null ? "none" : this.body.id());
        buf.method_10814(this.manual.id());
        buf.method_10804(this.focus.ordinal());
        buf.method_10804(this.breakthroughCooldown);
        buf.method_10814(this.selectedTechnique);
        // Each set goes as its size followed by that many ids, and read consumes the count the
        // same way.
        for (Set<String> ids : List.of(this.techniques, this.insights, this.researches)) {
            buf.method_10804(ids.size());
            ids.forEach(buf::method_10814);
        }
    }

    public static CultivationData read(class_2540 buf) {
        CultivationData data = new CultivationData();
        // Fields are assigned directly, with the stored ordinals indexing the enums, so values
        // arrive as the sender held them without passing through the clamping setters.
        data.stage = CultivationStage.values()[buf.method_10816()];
        data.currentQi = buf.method_10816();
        data.purity = buf.readDouble();
        data.stability = buf.readDouble();
        data.deviation = buf.readDouble();
        data.setBody(buf.method_19772());
        data.setManual(buf.method_19772());
        data.focus = QiFocus.values()[buf.method_10816()];
        data.breakthroughCooldown = buf.method_10816();
        data.selectedTechnique = buf.method_19772();
        // The sets are read in the same order write sends them: techniques, insights, researches.
        for (Set<String> ids : List.of(data.techniques, data.insights, data.researches)) {
            for (int i = buf.method_10816(); i > 0; i--) {
                ids.add(buf.method_19772());
            }
        }
        return data;
    }

    /**
     * What the sync payload carries, as a value that stays equal while nothing of it changes.
     */
    public List<Object> snapshot() {
        // The body is given as its id because List.of rejects null elements. The sets are copied
        // so that a stored snapshot keeps its contents when the live sets change later, which is
        // what lets the tick compare old and new.
        return List.of(this.stage, this.currentQi, this.purity, this.stability, this.deviation, this.body == null ? "none" : this.body.id(),
            this.manual.id(), this.focus, this.breakthroughCooldown, this.selectedTechnique,
            List.copyOf(this.techniques), List.copyOf(this.insights), List.copyOf(this.researches));
    }

    private static void readIds(class_11368 view, String key, Set<String> ids) {
        ids.clear();
        // A missing key gives an empty list, which leaves the set empty.
        ids.addAll(view.method_71426(key, Codec.STRING.listOf()).orElse(List.of()));
    }

    private static double clamp(double value) {
        // Bounds to 0..1; for example, 0.9 plus 0.3 gives 1.0.
        return Math.max(0.0D, Math.min(1.0D, value));
    }
}
