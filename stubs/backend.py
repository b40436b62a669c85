# Stands in for the wallpaper backend, which can't be reached from here: GET /?…&fungsi=NAME answers with the
# file NAME.json of the data folder. Run: python3 stubs/backend.py PORT DATA_FOLDER
import http.server, sys, urllib.parse

class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        name = urllib.parse.parse_qs(urllib.parse.urlsplit(self.path).query).get("fungsi", [""])[0]
        try:
            body = open(f"{sys.argv[2]}/{name}.json", "rb").read()
        except OSError:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

server = http.server.HTTPServer(("", int(sys.argv[1])), Handler)
print("Serving", flush=True)
server.serve_forever()
