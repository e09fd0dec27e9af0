package product;

/**
 * The product a socket connection belongs to, sent with the connect request.
 */
public class ProductId {

    public static final ProductId SHEET = new ProductId("sheet");

    private final String name;

    public ProductId(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
