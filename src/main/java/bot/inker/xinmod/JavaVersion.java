/*
 * Holds a Java feature release, and current() reads the running JVM's. isCompatibleWith holds when
 * this release is at least the other, so 22 passes against VERSION_21.
 */
package bot.inker.xinmod;

public record JavaVersion(int feature) {

    public static final JavaVersion VERSION_21 = new JavaVersion(21);

    public static final JavaVersion VERSION_22 = new JavaVersion(22);

    public static JavaVersion current() {
        return new JavaVersion(Runtime.version().feature());
    }

    public boolean isCompatibleWith(JavaVersion other) {
        return feature >= other.feature;
    }

    @Override
    public String toString() {
        return Integer.toString(feature);
    }

}
