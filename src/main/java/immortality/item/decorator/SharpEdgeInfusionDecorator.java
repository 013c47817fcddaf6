package immortality.item.decorator;

/**
 * Sharp modifier. It only raises the bonus damage total.
 */
public class SharpEdgeInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public SharpEdgeInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public float getBonusDamage() {
        // Deal 1.5 additional physical damage points scaling linearly with level
        return super.getBonusDamage() + (1.5f * level);
    }
}
