// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package J0;

public class l_2 {
}
