/*
 * Declares an empty class with no fields or methods.
 */
package base.ixnomex.com.business.cooperative.region;

public class HomeStat {
}
