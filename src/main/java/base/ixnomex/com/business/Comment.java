/*
 * Declares an empty public class that has no fields or methods.
 */
package base.ixnomex.com.business;

public class Comment {
}
