package zuza.usanetworks;

/**
 * One entry of a list screen: a title and its description.
 */
public class Post {
    private final String postTitle;
    private final String postSubTitle;

    public Post(String postTitle, String postSubTitle) {
        this.postTitle = postTitle;
        this.postSubTitle = postSubTitle;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostSubTitle() {
        return postSubTitle;
    }
}
