/**
 * What Stage starts from its table: init takes the group number and returns the size of the group
 * it opens, or 0 or less for none.
 */
public interface Enemys {
    int init(int noGroup);
}
