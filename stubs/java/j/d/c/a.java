// Stand-in for the networking library's error (ANError): the failure handed to onError.
package j.d.c;

public class a extends Exception {
    /** Error body: the server's answer to a failed request, or null. */
    public String a;
    /** Error detail: what went wrong. */
    public String h;

    public a(String body, String detail) {
        super(detail);
        this.a = body;
        this.h = detail;
    }
}
