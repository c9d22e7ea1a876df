#!/usr/bin/env python3
"""Stand-in for the school cloud, a server we cannot have.

Serves the HTTP paths the TV box uses, on 127.0.0.1 ports 3001 4444 8181
8989 (every path on every port). Data comes from a JSON file (default
cloud-data.json next to this script); what the box sends is kept in memory.
Usage: python3 cloud.py [datafile]
"""
import json, os, sys, threading, time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

PORTS = (3001, 4444, 8181, 8989)
FMT = "%Y-%m-%d %H:%M:%S"
path = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "cloud-data.json")
DATA = json.load(open(path, encoding="utf-8"))
CARDS = list(DATA["cards"])        # card library, grows with card_ticket
ATTENDS, STBS = [], []             # what the box posted
LOCK = threading.Lock()


def fields(qs):
    return {k: v[0] for k, v in parse_qs(qs, keep_blank_values=True).items()}


def heartbeat(f):
    return 0, "ok", [{"server_time": int(time.time())}]


def check(f):
    try:
        sent = json.loads(f["tables"])
        newer = []
        for t in sent:
            ours = DATA["tables"].get(t["table"])
            if ours and datetime.strptime(ours, FMT) > datetime.strptime(t["time"], FMT):
                newer.append({"table": t["table"], "time": ours})
        return 0, "ok", newer
    except (KeyError, TypeError, ValueError):
        return 1, "malformed tables", []


def attends(f):
    if not f.get("card"):
        return 1, "missing card", []
    with LOCK:
        ATTENDS.append(f)
    return 0, "ok", [f]


def card_ticket(f):
    card = f.get("card")
    if not card:
        return 1, "missing card", []
    with LOCK:
        if card in CARDS:
            return 1105, "card exists", []
        CARDS.append(card)
    return 0, "ok", [{"sys": f.get("sys"), "sch_id": f.get("sch_id"), "card": card}]


def audit(body):
    try:
        d = json.loads(body)
        known = [c for c in d["cards"].split(",") if c in CARDS]
        return 0, "ok", [{k: d.get(k) for k in ("sys", "sch_id", "sch_name")} | {"cards": ",".join(known)}]
    except (KeyError, TypeError, AttributeError, ValueError):
        return 1, "bad json", []


def show(kind):
    key = kind[:-1].capitalize()   # notices -> Notice
    def answer(f):
        user = next((u for u in DATA["users"] if u["username"] == f.get("username")), None)
        if not user:
            return 1002, "unknown user", []
        school = next(s for s in DATA["schools"] if s["id"] == user["sch_id"])
        items = [i for i in DATA[kind] if i["sch_id"] == user["sch_id"]]
        if not items:
            return 0, "ok", []
        i = max(items, key=lambda i: i["CreateDate"])
        return 0, "ok", [{key: i[key], "CreateDate": i["CreateDate"], "SchName": school["name"]}]
    return answer


def login(f):
    if any(u["username"] == f.get("username") and u["pwd"] == f.get("pwd") for u in DATA["users"]):
        return 0, "ok", [{"username": f["username"]}]
    return 1003, "wrong username or password", []


ROUTES = {
    "/api/chd/tvbox/heartbeat": heartbeat,
    "/api/chd/tvbox/check": check,
    "/api/chd/tvbox/attends": attends,
    "/cardlibrary/v1/card_ticket": card_ticket,
    "/tvshow/notice": show("notices"),
    "/tvshow/food": show("foods"),
    "/tvshow/honor": show("honors"),
    "/tvshow/login": login,
}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, msg, data, status=200):
        body = json.dumps({"code": code, "msg": msg, "data": data}, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if urlsplit(self.path).path == "/api/chd/tvbox/attends":
            with LOCK:
                return self.reply(0, "ok", list(ATTENDS))
        self.reply(404, "not found", [], 404)

    def do_POST(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        if url.path == "/cardlibrary/v1/audit_request":
            return self.reply(*audit(body))
        if url.path == "/api/chd/stbip/add":
            ip = self.client_address[0]
            with LOCK:
                STBS.append({"ip": ip, **fields(body)})
            return self.reply(0, "ok", [{"ip": ip}])
        if url.path not in ROUTES:
            return self.reply(404, "not found", [], 404)
        # the query string counts too: card_ticket's card, sch_id and sys come there
        self.reply(*ROUTES[url.path](fields(body) | fields(url.query)))

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    for port in PORTS:
        server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print("cloud stand-in listening on", *PORTS, flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        pass
