// Stand-in for the networking library's string answer listener (StringRequestListener).
package j.d.e;

public interface e_2 {
    void onResponse(String response);

    void onError(j.d.c.a error);
}
